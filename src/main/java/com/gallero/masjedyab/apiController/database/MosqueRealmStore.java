package com.gallero.masjedyab.apiController.database;

import io.realm.an;
import io.realm.z;

/**
 * Holds the instance from z.l() for its whole life, and every method works on that one instance.
 */
public class MosqueRealmStore {

    private z realm;
    private boolean mosqueFound = false;

    public MosqueRealmStore(){
        realm = z.l();
    }


    public void saveMosque(final MosqueRecord mosqueRecord){

        realm.b();
        realm.c(mosqueRecord);
        realm.c();
    }

    /**
     * Builds a new MosqueRecord from the given values and stores it in the same way as saveMosque.
     */
    public void saveMosqueDetails(
            final int mosqueId,
            final String mosqueName ,
            final double mosqueLatitude ,
            final double mosqueLongitude,
            final String mosqueAddress ,
            final String mosquePhone){


        realm.b();
        MosqueRecord mosqueRecord = new MosqueRecord();
        mosqueRecord.setAddress(mosqueAddress);
        mosqueRecord.setLatitude(mosqueLatitude);
        mosqueRecord.setLongitude(mosqueLongitude);
        mosqueRecord.setId(mosqueId);
        mosqueRecord.setName(mosqueName);
        mosqueRecord.setPhone(mosquePhone);

        realm.c(mosqueRecord);
        realm.c();
    }

    /**
     * Matches on mosque_id. When no record matches, nothing is removed.
     */
    public void deleteMosque(final int id){
        realm.a(new z.a_2() {
            @Override
            public void a(z realm) {
                an<MosqueRecord> mosqueRecords = realm.a(MosqueRecord.class).
                        a("mosque_id",id).
                        a();
                if(mosqueRecords.size()>0)mosqueRecords.a();


            }
        });
    }

    /**
     * Returns whatever the inner callback left in mosqueFound. The field is reset first so that a
     * true from an earlier call is not carried over.
     */
    public boolean hasMosque(final int id){
        mosqueFound = false;
        realm.a(new z.a_2() {
            @Override
            public void a(z realm) {
                an<MosqueRecord> mosqueRecords = realm.a(MosqueRecord.class).
                        a("mosque_id",id).
                        a();
                if(mosqueRecords.size()>0)mosqueFound=true;

            }
        });
        return mosqueFound;
    }

    public an<MosqueRecord> getAllMosques(){
        return realm.a(MosqueRecord.class).a();
    }


}
