// Stand-in for Realm's generated accessor interface of MosqueRecord (Realm runs only on a device).
package io.realm;

public interface aw {
    void b(int id);
    void c(double latitude);
    void d(double longitude);
    void d(String name);
    void e(String address);
    void f(String phone);
    int g();
    double h();
    double i();
    String j();
    String k();
    String l();
}
