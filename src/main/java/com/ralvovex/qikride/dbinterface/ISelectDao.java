/*
 * Merges both select interfaces into the single type DAOFacade delegates to.
 */
package com.ralvovex.qikride.dbinterface;

public interface ISelectDao extends IGenericSelectDao, ISpecificSelectDao{
}
