/*
 * An empty view contract: SelCityPresenter calls nothing on it, so it declares no methods.
 */
package com.ys.yxnewenergy.activity.view;

public interface SelCityView {
}
