/*
 * Gson maps a route-lookup JSON reply onto these nested classes: a status string and a list of
 * routes, each route holding legs, and each leg holding distance text, duration text and a list of
 * steps whose polyline carries an encoded point string. A key missing from the reply leaves its
 * field null. DirectionsRequest reads only the first leg of the first route, decodes every step's
 * points string and shows the leg's distance and duration text.
 */
package com.gallero.masjedyab.apiController.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectionsResponse {
    @SerializedName("routes")
    private List<DirectionsRoute> routes;

    public List<DirectionsRoute> getRoutes() {
        return routes;
    }

    /**
     * DirectionsRequest uses a reply only when this equals "OK".
     */
    @SerializedName("status")  private String status;
    public String getStatus() {
        return status;
    }

    public static class DirectionsRoute {
        @SerializedName("legs")
        private List<DirectionsLeg> legs;

        public List<DirectionsLeg> getLegs() {
            return legs;
        }

        public static class DirectionsLeg {
            @SerializedName("distance")
            private LegDistance distance;
            @SerializedName("duration")
            private LegDuration duration;

            public LegDistance getDistance() {
                return distance;
            }

            public LegDuration getDuration() {
                return duration;
            }

            /**
             * Steps are decoded in list order and their points are appended one after another, so
             * this order sets the order of the drawn path.
             */
            public List<DirectionsStep> getSteps() {
                return steps;
            }

            @SerializedName("steps")
            private List<DirectionsStep> steps;

            public static class DirectionsStep {
                @SerializedName("polyline")
                private StepPolyline polyline;

                public StepPolyline getPolyline() {
                    return polyline;
                }

                public static class StepPolyline {
                    /**
                     * Encoded text that stores each point as latitude and longitude deltas;
                     * DirectionsRequest.decodePolyline turns it into coordinates.
                     */
                    @SerializedName("points")
                    private String points;

                    public String getPoints() {
                        return points;
                    }
                }
            }

            public static class LegDuration {
                /**
                 * Only display text is mapped for duration and distance; no numeric value is read.
                 */
                @SerializedName("text")
                private String text;

                public String getText() {
                    return text;
                }
            }

            public static class LegDistance {
                @SerializedName("text")
                private String text;

                public String getText() {
                    return text;
                }
            }
        }
    }
}
