package dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class ConnectionFactory {

	// Abre uma conexão com o banco indicado pelas propriedades db.url, db.user e db.password
	public static Connection getConnection() throws SQLException {
		return DriverManager.getConnection(System.getProperty("db.url", "jdbc:mariadb://localhost:3306/test"),
				System.getProperty("db.user", "root"), System.getProperty("db.password", ""));
	}
}
