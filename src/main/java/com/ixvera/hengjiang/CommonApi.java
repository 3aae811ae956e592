/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixvera.hengjiang;

public class CommonApi {
}
