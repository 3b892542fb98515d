// Stand-in for Realm's generated accessor interface of SavedMosque (Realm runs only on a device).
package io.realm;

public interface SavedMosqueRealmProxyInterface {
    void realmSet$id(int id);
    void realmSet$name(String name);
    void realmSet$latitude(double latitude);
    int realmGet$id();
    void realmSet$longitude(double longitude);
    String realmGet$name();
    double realmGet$latitude();
    double realmGet$longitude();
}
