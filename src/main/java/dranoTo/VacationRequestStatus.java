/*
 * Maps a status that a vacation request can be in, with the description shown for it. The status
 * ids are the literals that the VacationRequestDetails queries filter on.
 */
package dranoTo;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name="VACATION_REQUEST_STATUS")
@NamedQueries({
	@NamedQuery(name="VacationRequestStatus.findById", query="SELECT p FROM VacationRequestStatus p WHERE p.id = :id")
})
public class VacationRequestStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private Long id;

	private String description;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
