/*
 * Exposes the package-private DAOFacade singleton to code in other packages.
 */
package com.ralvovex.qikride.facade;

public class DAOFacadeFactory {

	public static DAOFacade getDaoFacadeInstance() {
		return DAOFacade.getFacadeInstance();
	}
}
