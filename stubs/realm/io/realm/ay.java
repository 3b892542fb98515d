// Stand-in for Realm's generated accessor interface of SavedMosque (Realm runs only on a device).
package io.realm;

public interface ay {
    void b(int id);
    void b(String name);
    void c(double latitude);
    int d();
    void d(double longitude);
    String e();
    double f();
    double g();
}
