// Stand-in for Realm's RealmObjectProxy (Realm runs only on a device): the proxy's set-up hook.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
