// Stand-in for Realm's RealmObject (Realm runs only on a device): base of stored classes.
package io.realm;

public abstract class RealmObject {
}
