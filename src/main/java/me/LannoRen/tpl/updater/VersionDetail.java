/*
 * Parses a dotted version string into the release, feature and bugfix numbers that Updater uses to
 * rank updates.
 */
package me.LannoRen.tpl.updater;

public class VersionDetail {

    private int release;
    private int feature;
    private int bugfix;

    public VersionDetail(String versionString){

        // The string needs at least three dot-separated numeric parts, or the indexing or the
        // parsing below throws.
        String[] splitted = versionString.split("\\.");
        this.release = Integer.valueOf(splitted[0]);

        String feature1 = splitted[1];

        String feature2AndBugfix = splitted[2];
        String feature2 = feature2AndBugfix;

        if (feature2AndBugfix.contains("_")){
            String[] splittedAgain = feature2AndBugfix.split("_");
            feature2 = splittedAgain[0];
            this.bugfix = Integer.valueOf(splittedAgain[1]);
        }else {
            this.bugfix = 0;
        }

        // Feature joins the second part with the text before '_' in the third, so "2.1.3_4" gives
        // release 2, feature 13 and bugfix 4.
        this.feature = Integer.valueOf(feature1+feature2);
    }


    public int getRelease(){
        return release;
    }

    public int getFeature() {
        return feature;
    }

    public int getBugfix() {
        return bugfix;
    }
}
