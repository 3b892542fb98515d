// Stand-in for Realm's Realm class (Realm runs only on a device): one in-memory store per
// process holding copies of the objects given to it, grouped by their exact class.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Realm INSTANCE = new Realm();
    private final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        return INSTANCE;
    }

    /**
     * Writes made before an exception are kept, because the finally block commits; the real
     * executeTransaction cancels the transaction and rethrows.
     */
    public synchronized void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    public synchronized void beginTransaction() {
        inTransaction = true;
    }

    public synchronized void commitTransaction() {
        inTransaction = false;
    }

    /**
     * Duplicates are appended; real Realm's copyToRealm throws on a repeated primary key.
     */
    public synchronized <E> E copyToRealm(E obj) {
        checkWrite();
        E copy = copyOf(obj);
        table(obj.getClass()).add(copy);
        return copy;
    }

    public synchronized <E> void copyToRealm(Iterable<E> objects) {
        for (E e : objects) copyToRealm(e);
    }

    /**
     * Returns a query over a snapshot of the rows; real Realm results are live and follow later
     * writes.
     */
    public synchronized <E> RealmQuery<E> where(Class<E> type) {
        List<E> all = new ArrayList<>();
        for (Object o : table(type)) all.add(type.cast(o));
        return new RealmQuery<>(all);
    }

    public synchronized void delete(Class<?> type) {
        checkWrite();
        table(type).clear();
    }

    synchronized void remove(Object obj) {
        checkWrite();
        List<Object> rows = table(obj.getClass());
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == obj) {
                rows.remove(i);
                return;
            }
        }
    }

    private void checkWrite() {
        if (!inTransaction)
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    private List<Object> table(Class<?> type) {
        List<Object> rows = tables.get(type);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(type, rows);
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copyOf(E obj) {
        try {
            E copy = (E) obj.getClass().getDeclaredConstructor().newInstance();
            for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    f.set(copy, f.get(obj));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + obj.getClass().getName(), e);
        }
    }

    static Object fieldValue(Object obj, String name) {
        for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(obj);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "'");
    }
}
