/*
 * IntroduceToFriends holds the invite feature's status and drawer title. Tests expect the status
 * disabled to remove the SHARE_APP row.
 */
package com.syvetor.store.wooroozipak.model;

public class IntroduceToFriends {

    public String status, sidebarTitle;

    public String getSidebarTitle() {
        return sidebarTitle;
    }
}
