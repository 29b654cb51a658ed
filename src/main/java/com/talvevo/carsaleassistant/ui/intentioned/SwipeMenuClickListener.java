/*
 * Acts on a tapped swipe-menu button for a customer row, either dialing the customer or starting
 * an SMS. The button index follows the order in which SwipeMenuItemCreator adds the items.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.OnMenuItemClickListener;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenu;

class SwipeMenuClickListener implements OnMenuItemClickListener {

    final IntentCustomerListActivity activity;

    SwipeMenuClickListener(IntentCustomerListActivity activity) {
        this.activity = activity;
    }

  /**
   * @param position  滑动的Item的下标
   * @param index  按钮
   */
  @Override
  public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
    switch (index) {
      case 0: // 电话
        // position indexes activity.customers directly, so it must match the list's current order.
        activity.dialPhone(activity.customers.get(position).getCustomer().getCellphone());
        break;
      case 1: // 短信
        // Passes a greeting made of a fixed prefix and the customer's name, together with the
        // customer's cellphone.
        activity.sendSms("尊敬的" + activity.customers.get(position).getCustomer().getName(),
            activity.customers.get(position).getCustomer().getCellphone());
        break;
      default:
        break;
    }
    return false;
  }
}
