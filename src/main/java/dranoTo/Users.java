/*
 * Maps a login account: a username and its password. findByCredentials returns the account whose
 * username and password both match, and findByUserID looks one up by its key.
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
@Table(name="USERS")
@NamedQueries({
	@NamedQuery(name="Users.findByCredentials", query="SELECT p FROM Users p WHERE p.username = :username AND p.password = :password"),
	@NamedQuery(name="Users.findByUserID", query="SELECT p FROM Users p WHERE p.id = :id")
})
public class Users implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private Long id;

	private String username;

	private String password;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
