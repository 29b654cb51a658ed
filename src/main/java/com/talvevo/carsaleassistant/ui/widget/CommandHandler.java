/*
 * Base class whose three handler overloads do nothing unless a subclass overrides them.
 */
package com.talvevo.carsaleassistant.ui.widget;

public abstract class CommandHandler {
	
	public void commandHandler() {
	}
	
	public void commandHandler(boolean checked){
	}

	public void commandHandler(String name, int id) {
	}
}
