package com.gallero.masjedyab.apiController.database;

import io.realm.aj;
import io.realm.aw;
import io.realm.internal.n;

/**
 * Stored mosque entry holding an id, coordinates, name, address and phone.
 */
public class MosqueRecord extends aj implements aw {

     /**
      * The field name mosque_id is used as a string in MosqueRealmStore queries, so renaming the
      * field breaks them.
      */
     private int mosque_id;
     private double latitude;
     private double longitude;
     private String name,address,phone;

    public MosqueRecord() {
        // a Realm proxy subclass sets up its object context here
        if (this instanceof n) {
            ((n) this).c_();
        }
    }


    /**
     * The public getters and setters go through the accessors below rather than the fields, so a
     * subclass that overrides those accessors sees every read and write.
     */
    public int getId() {
        return g();
    }



    public double getLatitude() {
        return h();
    }



    public double getLongitude() {
        return i();
    }



    public String getName() {
        return j();
    }



    public String getAddress() {
        return k();
    }



    public String getPhone() {
        return l();
    }

    public void setId(int id) {
        b(id);
    }

    public void setLatitude(double latitude) {
        c(latitude);
    }

    public void setLongitude(double longitude) {
        d(longitude);
    }

    /**
     * This calls d(String), not d(double). The two overloads of d write different fields, so the
     * argument type decides whether name or longitude is set.
     */
    public void setName(String name) {
        d(name);
    }

    public void setAddress(String address) {
        e(address);
    }

    public void setPhone(String number) {
        f(number);
    }

    /**
     * Accessor pairs: b/g id, c/h latitude, d(double)/i longitude, d(String)/j name, e/k address,
     * f/l phone.
     */
    @Override
    public void b(int id) {
        this.mosque_id = id;
    }

    @Override
    public void c(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void d(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void d(String name) {
        this.name = name;
    }

    @Override
    public void e(String address) {
        this.address = address;
    }

    @Override
    public void f(String phone) {
        this.phone = phone;
    }

    @Override
    public int g() {
        return mosque_id;
    }

    @Override
    public double h() {
        return latitude;
    }

    @Override
    public double i() {
        return longitude;
    }

    @Override
    public String j() {
        return name;
    }

    @Override
    public String k() {
        return address;
    }

    @Override
    public String l() {
        return phone;
    }
}
