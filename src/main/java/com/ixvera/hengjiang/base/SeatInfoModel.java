/*
 * Declares an empty class with no fields or methods.
 */
package com.ixvera.hengjiang.base;

public class SeatInfoModel {
}
