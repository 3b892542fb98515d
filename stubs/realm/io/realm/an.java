// Stand-in for Realm's RealmResults (Realm runs only on a device): the stored objects a query
// found; a() deletes them from the store.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class an<E> extends ArrayList<E> {
    an(Collection<E> rows) {
        super(rows);
    }

    public boolean a() {
        if (isEmpty()) return false;
        z realm = z.l();
        for (E e : this) realm.remove(e);
        clear();
        return true;
    }
}
