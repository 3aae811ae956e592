/*
 * Empty class with no fields or methods, so it carries no state.
 */
package com.ixvera.hengjiang.common;

public class CommonModel {
}
