/*
 * Mapped superclass giving each entity a database-generated id and a description column.
 */
package calmeTro.PK;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * Id and description shared by the entities; each entity re-maps descricao with @AttributeOverride.
 */
@MappedSuperclass
public abstract class PrimaryKey {

	/**
	 * IDENTITY means the database assigns the id on insert, so getId is null until the entity has
	 * been persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Long id;

	@Column(name = "descricao")
	private String descricao;

	/**
	 * JPA needs this no-argument constructor.
	 */
	public PrimaryKey() {

	}

	public PrimaryKey(String descricao) {
		this.descricao = descricao;
	}

	public Long getId() {
		return id;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
