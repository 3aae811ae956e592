/*
 * An empty type with no fields or methods, so its class alone tells one instance from another.
 */
package com.ixvera.hengjiang.base.event;

public class RefreshTimMessageEvent {

}
