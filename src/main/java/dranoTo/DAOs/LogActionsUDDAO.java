/*
 * Stores LogActionsUD entries by passing them to a BasicOperations helper that shares the
 * EntityManagerFactory the constructor opens for the given persistence unit. Callers create the
 * DAO, insert entries, then call close to release the factory.
 */
package dranoTo.DAOs;

import dranoTo.DAOs.common.BasicOperations;
import dranoTo.LogActionsUD;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

public class LogActionsUDDAO {

	/** Fields ************************************************************************************** */
	public final String TABLE_NAME = "log_actions_ud";
	private String  PERSISTENCE_UNIT_NAME;
	private EntityManagerFactory factory;
	private BasicOperations basic;

	
	/** Constructors ************************************************************************************** */
	public LogActionsUDDAO(String per_unit_name) {

		super();
		this.PERSISTENCE_UNIT_NAME = per_unit_name;
		// Each DAO instance builds its own factory, so each instance has to be closed separately.
		factory = Persistence.createEntityManagerFactory(PERSISTENCE_UNIT_NAME);
		// basic is built after factory is assigned because it receives that factory.
		basic = new BasicOperations(factory);

	}

	
	/** Methods ************************************************************************************** */
	public void insertUDLogAction(LogActionsUD udAction) {

		basic.insert(udAction);

	}
	
	public void close() {

		// The isOpen check lets close run more than once, since closing an already closed JPA
		// factory throws.
		if (factory.isOpen()) { factory.close(); }

	}
	
	

}
