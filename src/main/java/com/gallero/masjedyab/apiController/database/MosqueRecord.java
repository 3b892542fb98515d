/*
 * Realm model for a full mosque record. Each public getter and setter forwards to a realmGet$ or
 * realmSet$ accessor. On a plain object these accessors read and write the Java fields directly,
 * while a Realm proxy subclass can override them to work on stored data, so callers reach
 * whichever version is in force. The mosque_id field is the name MosqueRealmStore queries on; here
 * it is exposed as getId and setId.
 */
package com.gallero.masjedyab.apiController.database;

import io.realm.MosqueRecordRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class MosqueRecord extends RealmObject implements MosqueRecordRealmProxyInterface {

     /**
      * Queries match this exact name, so renaming it breaks the equalTo("mosque_id", ...) lookups.
      */
     private int mosque_id;
     private double latitude;
     private double longitude;
     private String name,address,phone;

    /**
     * MosqueRealmStore uses this constructor to build unmanaged records that copyToRealm then
     * stores.
     */
    public MosqueRecord() {
        // a Realm proxy subclass sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public int getId() {
        return realmGet$mosque_id();
    }



    public double getLatitude() {
        return realmGet$latitude();
    }



    public double getLongitude() {
        return realmGet$longitude();
    }



    public String getName() {
        return realmGet$name();
    }



    public String getAddress() {
        return realmGet$address();
    }



    public String getPhone() {
        return realmGet$phone();
    }

    /**
     * Writes mosque_id, the key that deleteMosque and hasMosque match on.
     */
    public void setId(int id) {
        realmSet$mosque_id(id);
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public void setPhone(String number) {
        realmSet$phone(number);
    }

    @Override
    public void realmSet$mosque_id(int id) {
        this.mosque_id = id;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public int realmGet$mosque_id() {
        return mosque_id;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }
}
