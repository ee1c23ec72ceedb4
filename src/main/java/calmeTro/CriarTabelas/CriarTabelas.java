/*
 * Builds the Hibernate configuration of the "CalmeTro" persistence unit and runs a schema export
 * that creates that unit's tables, printing a message before and after.
 */
package calmeTro.CriarTabelas;

import org.hibernate.cfg.Configuration;
import org.hibernate.ejb.Ejb3Configuration;
import org.hibernate.tool.hbm2ddl.SchemaExport;

public class CriarTabelas {

	public static void main(String[] args) {
		Ejb3Configuration cfg = new Ejb3Configuration();
		
		String persistenceUnitName = "CalmeTro";

		cfg.configure(persistenceUnitName, null);
		Configuration hbmcfg = cfg.getHibernateConfiguration();
		System.out.println("\n\n \t\t ***** Criando as tabelas do banco de dados \""+persistenceUnitName+"\"... *****\n\n");

		SchemaExport schemaExport = new SchemaExport(hbmcfg);
		// The first flag prints the DDL to the console and the second runs it against the
		// database.
		schemaExport.create(true, true);

		System.out.println("\n\n\t\t ***** Tabelas criadas com sucesso! *****\n\n");
	}

}
