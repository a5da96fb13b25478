/*
 * Maps a kind of presence that an access-control entry records, named by its type string. Looked
 * up by id or by that type.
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
@Table(name="ACCESS_CONTROL_PRESENCE_TYPE")
@NamedQueries({
	@NamedQuery(name="AccessControlPresenceType.findById", query="SELECT p FROM AccessControlPresenceType p WHERE p.id = :id"),
	@NamedQuery(name="AccessControlPresenceType.findByType", query="SELECT p FROM AccessControlPresenceType p WHERE p.type = :type")
})
public class AccessControlPresenceType implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private Long id;

	private String type;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
