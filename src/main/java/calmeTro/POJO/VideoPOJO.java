package calmeTro.POJO;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * Stored in the material_instrucional table, with "video" in the tipo column.
 */
@Entity
@DiscriminatorValue("video")
public class VideoPOJO extends MaterialInstrucionalPOJO {

	private static final long serialVersionUID = -4417282431580146513L;

	/**
	 * JPA needs this no-argument constructor.
	 */
	public VideoPOJO() {

	}

	public VideoPOJO(String descricao) {
		super(descricao);
	}
}
