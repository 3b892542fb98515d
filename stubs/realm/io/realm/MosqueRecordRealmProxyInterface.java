// Stand-in for Realm's generated accessor interface of MosqueRecord (Realm runs only on a device).
package io.realm;

public interface MosqueRecordRealmProxyInterface {
    void realmSet$mosque_id(int id);
    void realmSet$latitude(double latitude);
    void realmSet$longitude(double longitude);
    void realmSet$name(String name);
    void realmSet$address(String address);
    void realmSet$phone(String phone);
    int realmGet$mosque_id();
    double realmGet$latitude();
    double realmGet$longitude();
    String realmGet$name();
    String realmGet$address();
    String realmGet$phone();
}
