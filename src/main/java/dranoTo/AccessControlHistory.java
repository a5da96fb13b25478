/*
 * Maps one row of ACCESS_CONTROL_HISTORY as a JPA entity that links a user, a calendar day and a
 * presence type, and declares the JPQL queries that read those rows back. The period queries use
 * BETWEEN, which includes both :start and :end. Two of them join through userDetails to keep only
 * users whose active field equals 1, and one of those also narrows to a single department. Both
 * join columns are non-nullable, so callers set the user and the presence type before persisting.
 */
package dranoTo;

import java.io.Serializable;
import java.util.Date;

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
@Table(name="ACCESS_CONTROL_HISTORY")
@NamedQueries({
	// findByUserIdInDay matches p.date to :day by equality, so the parameter must hold the same
	// date-only value the DATE mapping stores; neither by-user query filters on active.
	@NamedQuery(name="AccessControlHistory.count", query="SELECT count(p) FROM AccessControlHistory p"),
	@NamedQuery(name="AccessControlHistory.findAll", query="SELECT p FROM AccessControlHistory p"),
	@NamedQuery(name="AccessControlHistory.findAllByUserIdInPeriod", query = "SELECT p FROM AccessControlHistory p WHERE p.userDetails.id = :id AND p.date between :start and :end"),
	@NamedQuery(name="AccessControlHistory.findAllByDepartmentIdAndPeriod", query = "SELECT p FROM AccessControlHistory p WHERE p.userDetails.active = 1 AND p.userDetails.department.id = :departmentID AND p.date between :start and :end"),
	@NamedQuery(name="AccessControlHistory.findAllByPeriod", query = "SELECT p FROM AccessControlHistory p WHERE p.userDetails.active = 1 AND p.date between :start and :end"),
	@NamedQuery(name="AccessControlHistory.findByUserIdInDay", query="SELECT p FROM AccessControlHistory p WHERE p.userDetails.id = :id AND p.date = :day")
})
public class AccessControlHistory implements Serializable {

	private static final long serialVersionUID = 1L;


	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private Long id;
	
	// Stored as a DATE, so any time of day on the Date set here is dropped on persist, and every
	// query on this field works in whole days.
	@Temporal(TemporalType.DATE)
	private Date date;
	
	@OneToOne
	@JoinColumn(nullable=false, name="USER_RECORD_ID")
	private UserDetails userDetails; 

	@OneToOne
	@JoinColumn(nullable=false, name="ACCESS_CONTROL_PRESENCE_TYPE_ID")
	private AccessControlPresenceType accessControlPresenceType;
	
	// No-argument constructor that JPA uses to build rows it loads; all fields start null.
	public AccessControlHistory(){}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public UserDetails getUserDetails() {
		return userDetails;
	}

	public void setUserDetails(UserDetails userDetails) {
		this.userDetails = userDetails;
	}
	
	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public AccessControlPresenceType getAccessControlPresenceType() {
		return accessControlPresenceType;
	}

	public void setAccessControlPresenceType(
			AccessControlPresenceType accessControlPresenceType) {
		this.accessControlPresenceType = accessControlPresenceType;
	}

	@Override
	public String toString()
	{
		// Dereferences userDetails and date, so both must be set before calling this, or a
		// NullPointerException is thrown; the user is shown only by its id, e.g. (id=7,
		// user_record_id=3, date=...).
		StringBuilder sb = new StringBuilder("(id=");
		sb.append(id).append(", user_record_id=").append(userDetails.getId()).append(", date=").append(date.toString()).append(")");
		return sb.toString();
	}
	
}
