/*
 * Stores LogActionsVRD entries by passing them to a BasicOperations helper that uses the factory
 * created here for the named persistence unit. The expected order is to construct, insert as often
 * as needed, then close.
 */
package dranoTo.DAOs;

import dranoTo.DAOs.common.BasicOperations;
import dranoTo.LogActionsVRD;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

public class LogActionsVRDDAO {
	
	/** Fields ************************************************************************************** */
	public final String TABLE_NAME = "log_actions_vrd";
	private String PERSISTENCE_UNIT_NAME;
	private EntityManagerFactory factory;
	private BasicOperations basic;
	

	/** Constructors ************************************************************************************** */
	public LogActionsVRDDAO(String per_unit_name) {

		super();
		this.PERSISTENCE_UNIT_NAME = per_unit_name;
		// Creating the factory per instance ties its lifetime to this DAO, which must release it
		// through close.
		factory = Persistence.createEntityManagerFactory(PERSISTENCE_UNIT_NAME);
		// The helper must be given the factory only after it has been created.
		basic = new BasicOperations(factory);

	}

	
	/** Methods ************************************************************************************** */
	public void insertVRDLogAction(LogActionsVRD   vrdAction) {

		basic.insert(vrdAction);

	}
	
	public void close() {

		// Guarded so a repeated close does not raise IllegalStateException.
		if (factory.isOpen()) { factory.close(); }

	}

}
