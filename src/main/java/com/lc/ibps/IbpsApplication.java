/*
 * Starts the Spring Boot context, then joins the main thread to itself, which blocks forever, so
 * the process keeps running until it is killed.
 */
package com.lc.ibps;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class IbpsApplication {

	public static void main(String[] args) throws InterruptedException {
		SpringApplication.run(IbpsApplication.class, args);
		// 不是 Web 应用：主线程等待，进程保持运行直到被停止。
		Thread.currentThread().join();
	}
}
