/*
 * Empty class with no fields or methods of its own.
 */
package com.quanovik.bsgjj.bean.gjj;

public class GroupBean {

}
