/*
 * Stores full mosque records (id, name, coordinates, address and phone) in Realm and reads them
 * back by id or all at once. Both save paths copy an unmanaged MosqueRecord into Realm inside a
 * transaction they open and commit themselves. deleteMosque and hasMosque match on the mosque_id
 * field inside executeTransaction. hasMosque passes its answer out of that transaction through the
 * mosqueFound field.
 */
package com.gallero.masjedyab.apiController.database;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Holds the instance from Realm.getDefaultInstance() for its whole life, and every method works on
 * that one instance.
 */
public class MosqueRealmStore {

    private Realm realm;
    /**
     * Written inside hasMosque's transaction and read after it returns, since executeTransaction
     * runs synchronously. It is reset at the start of each call, so an earlier true result does
     * not carry into the next one.
     */
    private boolean mosqueFound = false;

    public MosqueRealmStore(){
        realm = Realm.getDefaultInstance();
    }


    public void saveMosque(final MosqueRecord mosqueRecord){

        realm.beginTransaction();
        // copyToRealm stores a copy, so later changes to the passed mosqueRecord do not reach the
        // stored row.
        realm.copyToRealm(mosqueRecord);
        realm.commitTransaction();
    }

    public void saveMosqueDetails(
            final int mosqueId,
            final String mosqueName ,
            final double mosqueLatitude ,
            final double mosqueLongitude,
            final String mosqueAddress ,
            final String mosquePhone){


        realm.beginTransaction();
        MosqueRecord mosqueRecord = new MosqueRecord();
        mosqueRecord.setAddress(mosqueAddress);
        mosqueRecord.setLatitude(mosqueLatitude);
        mosqueRecord.setLongitude(mosqueLongitude);
        mosqueRecord.setId(mosqueId);
        mosqueRecord.setName(mosqueName);
        mosqueRecord.setPhone(mosquePhone);

        realm.copyToRealm(mosqueRecord);
        realm.commitTransaction();
    }

    public void deleteMosque(final int id){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<MosqueRecord> mosqueRecords = realm.where(MosqueRecord.class).
                        equalTo("mosque_id",id).
                        findAll();
                // deleteAllFromRealm removes every matching row, so all records sharing one id are
                // deleted together.
                if(mosqueRecords.size()>0)mosqueRecords.deleteAllFromRealm();


            }
        });
    }

    public boolean hasMosque(final int id){
        mosqueFound = false;
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<MosqueRecord> mosqueRecords = realm.where(MosqueRecord.class).
                        equalTo("mosque_id",id).
                        findAll();
                if(mosqueRecords.size()>0)mosqueFound=true;

            }
        });
        return mosqueFound;
    }

    public RealmResults<MosqueRecord> getAllMosques(){
        return realm.where(MosqueRecord.class).findAll();
    }


}
