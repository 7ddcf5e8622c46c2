/*
 * Serializable class with no fields or methods, so it carries no data.
 */
package com.quanovik.bsgjj.bean.dk;

import java.io.Serializable;

public class DkjdcxBean implements Serializable {

	private static final long serialVersionUID = 1L;

}
