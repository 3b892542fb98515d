/*
 * Keeps a local Realm copy of mosque summaries and finds them by a latitude and longitude box
 * around a point. The constructor takes Realm's default instance, and all three methods use it.
 * saveMosques turns each summary into a SavedMosque and stores them all in one transaction.
 * clearMosques removes every SavedMosque row, and findMosquesNear queries the stored rows.
 */
package com.gallero.masjedyab.apiController.database;

import android.util.Log;

import com.gallero.masjedyab.apiController.model.MosqueListResponse;
import com.google.android.gms.maps.model.LatLng;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.List;

public class MosqueCache {

    /**
     * Realm instances are confined to the thread that opened them, so every method must run on the
     * thread that built this object.
     */
    private Realm realm;

    public MosqueCache(){
        realm = Realm.getDefaultInstance();
    }

    public void saveMosques(final List<MosqueListResponse.MosqueSummary> mosques) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                RealmList<SavedMosque> mosqueData = new RealmList<SavedMosque>();

                for (MosqueListResponse.MosqueSummary mosque : mosques) {
                    SavedMosque myMosque = new SavedMosque();
                    myMosque.setId(mosque.getId());
                    myMosque.setName(mosque.getMosqueName());
                    myMosque.setLatitude(mosque.getLatitude());
                    myMosque.setLongitude(mosque.getLongitude());

                    mosqueData.add(myMosque);
                }
                // All entries are written inside one transaction, so a failure partway through
                // stores none of them.
                realm.copyToRealm(mosqueData);
                Log.i("res:", mosqueData.size() + " size");

            }
        });
    }

    public void clearMosques() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                realm.delete(SavedMosque.class);
                Log.i("res:", " mosqueDataSize> " + realm.where(SavedMosque.class).findAll().size());


            }
        });
    }

    public RealmResults<SavedMosque> findMosquesNear(LatLng latLng) {

        // Half-width of the search box in degrees on each axis. For 35.700, 51.400 the box is
        // latitude 35.694 to 35.706 and longitude 51.394 to 51.406, with both ends included.
        double markerDistance=0.006;
        double mosqueLatLow = latLng.latitude - markerDistance;
        double mosqueLatHigh = latLng.latitude + markerDistance;

        double mosqueLngLow = latLng.longitude - markerDistance;
        double mosqueLngHigh = latLng.longitude + markerDistance;


        return realm.where(SavedMosque.class)
                .between("latitude", mosqueLatLow, mosqueLatHigh)
                .between("longitude", mosqueLngLow, mosqueLngHigh)
                .findAll();
    }
}
