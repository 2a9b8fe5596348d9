/*
 * Callbacks for the map screen. Charging piles and fix points both arrive as a ChargingPileBean,
 * so the method called is what tells the two lists apart. Rescue data, a rescue submission message
 * and the user's car follow.
 */
package com.ys.yxnewenergy.activity.view;

import com.ys.yxnewenergy.bean.ChargingPileBean;
import com.ys.yxnewenergy.bean.MyCarBean;
import com.ys.yxnewenergy.bean.RescueBean;

public interface MapViews {
    void getChargingPileSucc(ChargingPileBean chargingPileBean);

    void getFixPointsSucc(ChargingPileBean chargingPileBean);

    void getrescueSucc(RescueBean rescueBean);

    void subrescueSucc(String msg);

    void getMyCarSucc(MyCarBean myCarBean);
}
