/*
 * Maps one delete request as a JPA entity holding a user record id, a DeleteStatus and a resolved
 * flag, with named queries to count, list all, list unresolved, filter by status id and fetch by
 * id. The unresolved filter reads only the resolved column and the status filter reads only the
 * status id, so the two are independent: changing one does not change what the other query
 * returns.
 */
package dranoTo;

import java.io.Serializable;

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

@Entity
@Table(name="DELETE_REQUEST_DETAILS")
@NamedQueries({
	@NamedQuery(name="DeleteRequestDetails.count", query="SELECT count(p) FROM DeleteRequestDetails p"),
	@NamedQuery(name="DeleteRequestDetails.findAll", query="SELECT p FROM DeleteRequestDetails p"),
	@NamedQuery(name="DeleteRequestDetails.findUnresolved", query="SELECT p FROM DeleteRequestDetails p WHERE p.resolved = false"),
	@NamedQuery(name="DeleteRequestDetails.findByStatus", query="SELECT p FROM DeleteRequestDetails p WHERE p.status.id = :status"),
	@NamedQuery(name="DeleteRequestDetails.findById", query="SELECT p FROM DeleteRequestDetails p WHERE p.id = :id")
})
public class DeleteRequestDetails implements Serializable {

		
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private Long id;
	
	@Column(nullable=false, name="USER_RECORD_ID")
	private Long user_record_id;
	
	@OneToOne
	@JoinColumn(nullable=false, name="STATUS")
	private DeleteStatus status;
	
	// findUnresolved returns only rows where this is false, so a request must be saved with false
	// to be listed as pending, and setting it to true drops it from that query.
	@Column(nullable=false)
	private Boolean resolved;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getUser_record_id() {
		return user_record_id;
	}

	public void setUser_record_id(Long user_record_id) {
		this.user_record_id = user_record_id;
	}

	public DeleteStatus getStatus() {
		return status;
	}

	public void setStatus(DeleteStatus status) {
		this.status = status;
	}

	public Boolean getResolved() {
		return resolved;
	}

	public void setResolved(Boolean resolved) {
		this.resolved = resolved;
	}
	
}
