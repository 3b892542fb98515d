// Stand-in for Realm's RealmList (Realm runs only on a device): a plain list of objects.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
