// Stand-in for Realm's RealmQuery (Realm runs only on a device): narrows the stored objects of
// one class by their fields, read by name.
package io.realm;

import java.util.Iterator;
import java.util.List;

public class RealmQuery<E> {
    private final List<E> rows;

    RealmQuery(List<E> rows) {
        this.rows = rows;
    }

    public RealmQuery<E> between(String field, double low, double high) {
        for (Iterator<E> it = rows.iterator(); it.hasNext(); ) {
            double v = number(it.next(), field).doubleValue();
            if (v < low || v > high) it.remove();
        }
        return this;
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        for (Iterator<E> it = rows.iterator(); it.hasNext(); ) {
            if (number(it.next(), field).doubleValue() != value) it.remove();
        }
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(rows);
    }

    private static Number number(Object obj, String field) {
        Object v = Realm.fieldValue(obj, field);
        if (!(v instanceof Number))
            throw new IllegalArgumentException("Field '" + field + "' is not a number");
        return (Number) v;
    }
}
