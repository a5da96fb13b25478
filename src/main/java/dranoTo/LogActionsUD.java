/*
 * Records one audit entry about a user record: the user who acted, the user whose record was acted
 * on, a timestamp, an action label of up to 100 characters and a remark of up to 1000. Both user
 * references are required join columns, so an entry can be saved only after both users exist. The
 * declared queries only count, list all and fetch by id; no query here filters by user or by date.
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
@Table(name="LOG_ACTIONS_UD")
@NamedQueries({
	@NamedQuery(name="LogActionsUD.count", query="SELECT count(p) FROM LogActionsUD p"),
	@NamedQuery(name="LogActionsUD.findAll", query="SELECT p FROM LogActionsUD p"),
	@NamedQuery(name="LogActionsUD.findById", query="SELECT p FROM LogActionsUD p WHERE p.id = :id")
})
public class LogActionsUD implements Serializable {

    
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private Long id;
	
	@OneToOne
	@JoinColumn(nullable=false, name="ACTIONUSER")
	private UserDetails actionuser;
	
	// Despite its name this field holds the whole UserDetails whose record was acted on; the
	// RECORDID column stores that user's key.
	@OneToOne
	@JoinColumn(nullable=false, name="RECORDID")
	private UserDetails recordid;
	
	// TIMESTAMP keeps both date and time, so entries made on the same day can still be ordered.
	@Temporal(TemporalType.TIMESTAMP)
	private Date actiondate;
	
	@Column(nullable=false, length=100)
	private String actionstring;

	@Column(nullable=false, length=1000)
	private String actionremark; 
	
	// No-argument constructor that JPA uses when loading entries; actionuser, recordid,
	// actionstring and actionremark are non-nullable, so all four must be set before persisting.
	public LogActionsUD() {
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

	public UserDetails getRecordid() {
		return recordid;
	}

	public void setRecordid(UserDetails recordid) {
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
