/*
 * Keeps the app's open screens, registered as MessageCallback objects, on a stack so any part of
 * the app can message them or close them. Screens are added with pushActivity, which first drops
 * an earlier entry for the same object, and are taken off with removeActivity. The finish methods
 * cast each entry to Activity, so only Activity subclasses may be pushed. Every lookup walks the
 * Stack iterator, which goes from the oldest push to the newest.
 */
package com.talvevo.carsaleassistant.manager;

import android.app.Activity;
import android.os.Message;

import com.talvevo.carsaleassistant.callback.MessageCallback;

import java.util.Iterator;
import java.util.Stack;

public class ActivityManager implements IManager{
    
    /**
     * The bottom holds the oldest screen and the top the newest; an object is present at most once
     * because pushActivity removes it before pushing.
     */
    private Stack<MessageCallback> activities = new Stack();

    public void finishAll(){
        
        if(activities == null || activities.empty())
        {
            return;
        }
        
        Iterator localIterator = activities.iterator();
        while(localIterator.hasNext())
        {
            ((Activity) localIterator.next()).finish();
        } 
    }

    public void dispatchMessage(Message message){
        
        if(activities == null || activities.empty())
        {
            return;
        }
        
        Iterator localIterator = activities.iterator();
        while(true)
        {
            if(!localIterator.hasNext())
            {
                return;
            }
            
            MessageCallback activity = (MessageCallback) localIterator.next();
            if (!(activity instanceof MessageCallback))
            {
                continue;
            }
            
            activity.onMessage(message);
        }
    }
    
    public void pushActivity(MessageCallback activity){
        
        removeActivity(activity);
        activities.push(activity);
    }
    
    public void finishActivity(Class<?> activityCls){
        
        if(activities == null || activities.empty())
        {
            return;
        }
        
        Iterator localIterator = activities.iterator();
        while (true)
        {
            if (!localIterator.hasNext())
            {
                return;
            }
            
            MessageCallback activity = (MessageCallback) localIterator.next();
            // Compares exact classes, so a subclass of activityCls is not finished, and every
            // entry of that class is finished, not just the first.
            if (activity.getClass() != activityCls)
            {
                continue;
            }
            
            ((Activity) activity).finish();
        }
    }
    
    public void sendMessage(Class<?> activityCls, Message message)
    {
        MessageCallback activity = findActivity(activityCls);
        if (activity == null)
        {
            return;
        }
        
        if (!(activity instanceof MessageCallback))
        {
            return;
        }
        
        activity.onMessage(message);
    }

    
    public MessageCallback findActivity(Class<?> activityCls){
        
        if(activities == null || activities.empty())
        {
            return null;
        }
        
        Iterator localIterator = activities.iterator();
        
        while(true)
        {
            if(!localIterator.hasNext())
            {
                return null;
            }
            
            MessageCallback activity = (MessageCallback) localIterator.next();
            // The first match in iteration order is the oldest pushed instance, so with two
            // screens of one class this returns the older one; null comes back when there is no
            // match or the stack is empty.
            if (activity.getClass() == activityCls)
            {
                return activity;
            }
        }
    }
    
    public void removeActivity(MessageCallback activity){
        
        if (activities.contains(activity))
        {
            activities.remove(activity);
        }
    }
}
