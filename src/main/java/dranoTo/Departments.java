/*
 * Maps a department row with a name of up to 45 characters and a required manager user, plus named
 * queries that select departments by fixed id values. Every listing except
 * findDepartmentsAccountingManager and findById leaves out id 5. Because the ids are literals
 * inside the queries, renumbering department rows changes what these queries return.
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
@Table(name="DEPARTMENTS")
@NamedQueries({
	@NamedQuery(name="Departments.count", query="SELECT count(p) FROM Departments p"),
	@NamedQuery(name="Departments.findAllExceptManagement", query="SELECT p FROM Departments p WHERE p.id != 10 AND p.id != 5"),
	@NamedQuery(name="Departments.findAll", query="SELECT p FROM Departments p WHERE p.id != 5"),
	@NamedQuery(name="Departments.findAllEmplDepts", query="SELECT p FROM Departments p WHERE p.id <= 10 AND p.id != 5"),
	@NamedQuery(name="Departments.findDepartmentsAccountingManager", query="SELECT p FROM Departments p WHERE p.id = 4 OR p.id = 9"),
	@NamedQuery(name="Departments.findById", query="SELECT p FROM Departments p WHERE p.id = :id")
})
public class Departments implements Serializable {

	private static final long serialVersionUID = 1L;
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private Long id;
	
	@Column(nullable=false, length=45)
	private String department;
		
	// The MANAGER join column is non-nullable, so a department can be saved only with a user row
	// already set as its manager.
	@OneToOne
	@JoinColumn(nullable=false, name="MANAGER")
	private UserDetails manager;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public UserDetails getManager() {
		return manager;
	}

	public void setManager(UserDetails manager) {
		this.manager = manager;
	}
	
}
