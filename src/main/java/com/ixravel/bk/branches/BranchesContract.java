/*
 * Pairs the branches screen with its presenter: the presenter pushes location, branches,
 * selection, calls and errors to the View, while the View asks the Presenter for data by list
 * position.
 */
package com.ixravel.bk.branches;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.bk.base.BasePresenter;
import com.ixravel.bk.base.BaseView;
import com.ixravel.bk.location.FusedLocationProvider;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedList;

public interface BranchesContract {

    interface View extends BaseView<Presenter> {
        void setBranch(Store branch, boolean selected);

        void selectBranch(int position);

        void callBranch(Store branch);

        void showError(String error);

        void showLocation(LatLng location);

        void initializeLocation();

        void getLocation();

        void showBranches(LinkedList<Store> list);
    }

    interface Presenter extends BasePresenter {
        void selectBranch(int position);

        void callBranch(int position);

        /**
         * Overload with no position, used once the call permission is granted.
         */
        void callBranch();

        void getDistances();

        void getLocation(FusedLocationProvider location);

        void getBranches(int requestCode);

        int getBranchesCount();

        /**
         * Positions are list indices, the same ones the activity stores in marker titles.
         */
        Store getBranch(int position);

        int getBranchPosition(String branchId);

        void onBindBranchViewAtPosition(int position, BranchViewHolder view, boolean selected);

    }
}
