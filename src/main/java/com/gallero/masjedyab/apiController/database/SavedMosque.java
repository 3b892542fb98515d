package com.gallero.masjedyab.apiController.database;

import io.realm.aj;
import io.realm.ay;
import io.realm.internal.n;

/**
 * Lighter stored entry with an id, name and coordinates. The name is read only through e().
 */
public class SavedMosque extends aj implements ay {

     private int id;
     private String name;
     /**
      * The field names latitude and longitude are used as strings in the MosqueCache range
      * queries.
      */
     private double latitude;
     private double longitude;

    public SavedMosque() {
        // a Realm proxy subclass sets up its object context here
        if (this instanceof n) {
            ((n) this).c_();
        }
    }

    public void setId(int id) {
        b(id);
    }

    public void setName(String name) {
        b(name);
    }

    public void setLatitude(double latitude) {
        c(latitude);
    }

    public void setLongitude(double longitude) {
        d(longitude);
    }

    public int getId() {
        return d();
    }


    public double getLatitude() {
        return f();
    }


    public double getLongitude() {
        return g();
    }

    /**
     * Accessor pairs: b(int)/d id, b(String)/e name, c/f latitude, d(double)/g longitude. The
     * overloads of b and d are told apart by argument type.
     */
    @Override
    public void b(int id) {
        this.id = id;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public void c(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public int d() {
        return id;
    }

    @Override
    public void d(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String e() {
        return name;
    }

    @Override
    public double f() {
        return latitude;
    }

    @Override
    public double g() {
        return longitude;
    }
}
