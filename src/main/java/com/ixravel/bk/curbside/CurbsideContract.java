/*
 * Pairs the curbside screen's view and presenter interfaces. The presenter fetches colors, car
 * makers and the customer's cars, and adds, edits or deletes cars. It then answers through the
 * view callbacks, handing back the list position it was given for edits and deletes.
 */
package com.ixravel.bk.curbside;

import com.google.gson.JsonObject;
import com.ixravel.bk.base.BasePresenter;
import com.ixravel.bk.base.BaseView;
import com.ixravel.solosdk.api.models.objects.CarMaker;
import com.ixravel.solosdk.api.models.objects.CustomerCar;

import java.util.List;

public class CurbsideContract {
    public interface View extends BaseView<CurbsideContract.Presenter> {

        void showError(String errorMsg);

        void showCarColors(List<String> carColors);

        void showCarMakers(List<CarMaker> carMakers);

        void showCustomerCars(List<CustomerCar> cars);

        void successAdd(CustomerCar car);

        void successEdit(CustomerCar car, int position);

        void successDelete(int position);
    }

    public interface Presenter extends BasePresenter {

        /**
         * The flag decides whether the fetched list is also pushed to the view or only kept for
         * getCarColors or getCarMakers to return later.
         */
        void getColorsList(boolean isCarColor);

        void getMakersList(boolean isMaker);

        void getCustomerCars();

        void addNewCar(JsonObject newCar);

        void editNewCar(String id, JsonObject editCar, int pos);

        void deleteCar(String id, int pos);

        List<String> getCarColors();

        List<CarMaker>  getCarMakers();
    }


}
