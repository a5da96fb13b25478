/*
 * Records one audit entry about a vacation request: the acting user, the VacationRequestDetails
 * acted on, a timestamp, an action label of up to 100 characters and a remark of up to 1000. It
 * matches LogActionsUD field for field, except that the target is a vacation request. It is stored
 * in its own LOG_ACTIONS_VRD table, so the two logs are written and queried separately.
 */
package dranoTo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="LOG_ACTIONS_VRD")
@NamedQueries({
	@NamedQuery(name="LogActionsVRD.count", query="SELECT count(p) FROM LogActionsVRD p"),
	@NamedQuery(name="LogActionsVRD.findAll", query="SELECT p FROM LogActionsVRD p"),
	@NamedQuery(name="LogActionsVRD.findById", query="SELECT p FROM LogActionsVRD p WHERE p.id = :id")
})
public class LogActionsVRD implements Serializable {

    
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private Long id;
	
	@OneToOne
	@JoinColumn(nullable=false, name="ACTIONUSER")
	private UserDetails actionuser;
	
	// Holds the vacation request entity itself; the RECORDID column stores its key and is
	// non-nullable, so the request must exist before it is logged.
	@OneToOne
	@JoinColumn(nullable=false, name="RECORDID")
	private VacationRequestDetails recordid;
	
	// Not declared non-nullable, so an entry saved without a call to setActiondate is persisted
	// with no time; setting the date is left to the caller.
	@Temporal(TemporalType.TIMESTAMP)
	private Date actiondate;
	
	@Column(nullable=false, length=100)
	private String actionstring;

	// Declared with length 1000, ten times the 100 allowed for actionstring, so free-form detail
	// belongs here and the short label belongs in actionstring.
	@Column(nullable=false, length=1000)
	private String actionremark; 
	
	// No-argument constructor that JPA uses to build loaded entries; every field starts null.
	public LogActionsVRD() {
		super();
	}
	
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public UserDetails getActionuser() {
		return actionuser;
	}
	public void setActionuser(UserDetails actionuser) {
		this.actionuser = actionuser;
	}

	public VacationRequestDetails getRecordid() {
		return recordid;
	}

	public void setRecordid(VacationRequestDetails recordid) {
		this.recordid = recordid;
	}

	public Date getActiondate() {
		return actiondate;
	}

	public void setActiondate(Date actiondate) {
		this.actiondate = actiondate;
	}

	public String getActionstring() {
		return actionstring;
	}

	public void setActionstring(String actionstring) {
		this.actionstring = actionstring;
	}


	public String getActionremark() {
		return actionremark;
	}


	public void setActionremark(String actionremark) {
		this.actionremark = actionremark;
	}
   
}
