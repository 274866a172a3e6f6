create table if not exists associado (
	idAssociado bigint auto_increment primary key,
	nome varchar(255),
	login varchar(255),
	email varchar(255),
	senha varchar(255),
	cpf varchar(255),
	telefone varchar(255),
	endereco varchar(255)
);

create table if not exists anuncio (
	idAnuncio bigint auto_increment primary key,
	titulo varchar(255),
	idSubCategoria bigint,
	descricao text,
	tags varchar(255),
	idAssociado bigint
);

create table if not exists pergunta (
	idAnuncio bigint,
	idAssociado bigint,
	pergunta text
);
