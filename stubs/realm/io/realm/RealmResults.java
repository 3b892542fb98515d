// Stand-in for Realm's RealmResults (Realm runs only on a device): the stored objects a query
// found; deleteAllFromRealm() deletes them from the store.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<E> rows) {
        super(rows);
    }

    public boolean deleteAllFromRealm() {
        if (isEmpty()) return false;
        Realm realm = Realm.getDefaultInstance();
        for (E e : this) realm.remove(e);
        clear();
        return true;
    }
}
