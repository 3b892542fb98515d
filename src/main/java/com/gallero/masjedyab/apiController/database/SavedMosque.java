/*
 * Realm model for the cached mosque summary that MosqueCache fills and searches. The public
 * setters and getters forward to realmGet$ and realmSet$ accessors. On a plain object those
 * accessors read and write the fields, and a Realm proxy subclass can override them to reach
 * stored data.
 */
package com.gallero.masjedyab.apiController.database;

import io.realm.RealmObject;
import io.realm.SavedMosqueRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Lighter stored entry with an id, name and coordinates. The name is read only through realmGet$name().
 */
public class SavedMosque extends RealmObject implements SavedMosqueRealmProxyInterface {

     private int id;
     private String name;
     /**
      * MosqueCache.findMosquesNear filters on latitude and longitude by these field names with
      * between, so the names must not change.
      */
     private double latitude;
     private double longitude;

    /**
     * MosqueCache calls this for each summary to build an unmanaged entry before copying it into
     * Realm.
     */
    public SavedMosque() {
        // a Realm proxy subclass sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public int getId() {
        return realmGet$id();
    }


    public double getLatitude() {
        return realmGet$latitude();
    }


    public double getLongitude() {
        return realmGet$longitude();
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }
}
