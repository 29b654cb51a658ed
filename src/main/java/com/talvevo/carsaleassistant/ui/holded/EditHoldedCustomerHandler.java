/*
 * Handles completion messages for the held-customer edit screen. Message 1001, posted after a
 * successful save, shows a success toast. It forwards the updated customer as message 1002 to
 * either the order manager or the held-customer list. It then returns the customer to the caller
 * as the "customer" extra with RESULT_OK and closes the screen.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvevo.carsaleassistant.ui.main.OrderManagerActivity;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

class EditHoldedCustomerHandler extends Handler {
	    final EditHoldedCustomerActivity activity;
	
	
	    EditHoldedCustomerHandler(EditHoldedCustomerActivity activity)
	    {
	        super();
	        this.activity = activity;
	    }
	
	    public void handleMessage(Message msg)
	    {
	        switch (msg.what)
	        {
	        case 1001:
	            // With no customer, the screen still finishes, but no result is set and nothing is
	            // forwarded.
	            if (activity.holdedCustomer != null) {
	                Class<?> clazz = HoldedCustomerListActivity.class;
	                ToastHelper.show(activity.context, "修改客户信息成功", 1000);
	                Message message = Message.obtain();
	                message.what = 1002;
	                message.obj = activity.holdedCustomer;
	                if (activity.origin.equals("order")) {
	                	clazz = OrderManagerActivity.class;
	                }
	                activity.dispatchMessage(clazz, message);
	                Intent resultIntent = new Intent();
	                resultIntent.putExtra("customer", activity.holdedCustomer);
	                activity.setResult(Activity.RESULT_OK, resultIntent);
	                
	            }
	            activity.finish();
	            break;
	
	        default:
	            break;
	        }
	        
	        super.handleMessage(msg);
	    }
	}
