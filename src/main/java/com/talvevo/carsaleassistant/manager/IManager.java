/*
 * Marker interface shared by the database, network and activity managers, with an enum naming
 * those three kinds.
 */
package com.talvevo.carsaleassistant.manager;

public interface IManager {

    enum ManagerType
    {
        /**
         * 数据库连接实例
         */
        DB,
        /**
         *  网络连接实例
         */
        NETWOTK,
        /**
         * 页面堆栈
         */
        ACTIVITY;

        private ManagerType()
        {
        }

    }
}
